package com.quatetra.thinktanklogistics.common.bean;

/**
 * The version check's answer; msg is the text of the update dialog.
 */
public class VersionBean extends BaseBean {
    /**
     * 0 no update, 1 optional update, any other value a forced update.
     */
    public int version_status;
    /**
     * Download address of the update that version_status offers.
     */
    public String update_url;
}
