/*
 * Reply envelope whose isSuccessful accepts only code 1, the code getVodParse produces.
 */
package cc.fenvatec.net;

public class QJHttpResult<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccessful(){
        return this.code==1;
    }

    public T getData() {
        return data;
    }

}
