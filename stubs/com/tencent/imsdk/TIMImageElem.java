/* Stand-in for the Tencent IM SDK v4 (com.tencent.imsdk): an image element. The in-process IM keeps the
 * sender's local path or content URI; nothing is uploaded. */
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
    private String path;

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
