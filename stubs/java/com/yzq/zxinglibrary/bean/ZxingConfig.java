// Stand-in for the zxing library's ZxingConfig: only the members this app calls. The scan
// screen's settings, passed to CaptureActivity as the "zxingConfig" extra.
package com.yzq.zxinglibrary.bean;

import java.io.Serializable;

public class ZxingConfig implements Serializable {

    private boolean showbottomLayout = true;
    private int backResource;
    private String titleContent;
    private String tipContent;
    private boolean fullScreenScan;

    /**
     * Ignored in this stub; the zxing library uses it to show or hide the scan screen's bottom
     * bar.
     */
    public void setShowbottomLayout(boolean showbottomLayout) {
        this.showbottomLayout = showbottomLayout;
    }

    public void setBackResource(int backResource) {
        this.backResource = backResource;
    }

    public void setTitleContent(String titleContent) {
        this.titleContent = titleContent;
    }

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    public void setFullScreenScan(boolean fullScreenScan) {
        this.fullScreenScan = fullScreenScan;
    }

    public int getBackResource() {
        return backResource;
    }

    public String getTitleContent() {
        return titleContent;
    }

    public String getTipContent() {
        return tipContent;
    }
}
