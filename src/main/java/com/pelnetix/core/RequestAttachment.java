package com.pelnetix.core;

import java.util.Date;

/**
 * Holds one file attachment record for a request as public fields.
 */
public class RequestAttachment
{
    public Integer Id;
    public Integer RequestId;
    public String Attachment;
    public Date DateTimeAttached;
    public String Comments;
    public String AttachedBy;
}
