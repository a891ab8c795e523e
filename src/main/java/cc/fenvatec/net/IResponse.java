/*
 * Generic reply holder with two success checks: isSuccess expects code 200, while isOk expects
 * code 0.
 */
package cc.fenvatec.net;

public class IResponse<Result> {
    public int code;
    public String message;
    public String msg;
    public boolean success;
    public Result data;

    /**
     * 是否请求成功
     */
    public boolean isSuccess() {
        return this.code == 200;
    }

    public boolean isOk() {
        return this.code == 0;
    }

}
