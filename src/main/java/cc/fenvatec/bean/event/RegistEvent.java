/*
 * Carries an account and password as public fields set by its constructor.
 */
package cc.fenvatec.bean.event;

public class RegistEvent {

    public String account;
    public String passWord;

    public RegistEvent(String account, String passWord) {
        this.account = account;
        this.passWord = passWord;
    }
}
