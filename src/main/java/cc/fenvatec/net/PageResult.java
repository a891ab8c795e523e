/*
 * Paged reply holder whose data is a Page of T; isSuccessful treats only code 200 as success,
 * unlike QJHttpResult, which expects 1.
 */
package cc.fenvatec.net;

public class PageResult<T> {
    private int code;
    private String msg;
    private Page<T> data;

    public int getCode() {
        return this.code;
    }

    public Page<T> getData() {
        return this.data;
    }

    public String getMsg() {
        return this.msg;
    }

    public boolean isSuccessful() {
        return this.code == 200;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Page<T> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
