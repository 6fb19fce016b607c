/*
 * Gives every result type its ret, message and request id.
 */
package lib.content.sdk.core.feed.result;

/**
 * What every answer carries: its ret code (0 is success), message and request id.
 */
public class BaseResult {
    /**
     * Defaults to 0, so a result reads as a success until setRet is called.
     */
    private int ret;
    public String msg;
    public String reqId;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
