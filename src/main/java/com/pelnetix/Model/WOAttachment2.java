/*
 * Pairs a work order attachment record with its local file path; the no-argument constructor
 * starts with an empty attachment.
 */
package com.pelnetix.Model;

import com.pelnetix.core.WOAttachment;

public class WOAttachment2 {
    public WOAttachment AttachmentBase;
    public String LocalPath;

    public WOAttachment2() {
        AttachmentBase = new WOAttachment();
    }

    public WOAttachment2(WOAttachment wo, String localPath) {
        this.AttachmentBase = wo;
        this.LocalPath = localPath;
    }
}
