package com.pelnetix.core;

import java.util.Date;

/// <summary> Attachment of an inspection </summary>
public class InspAttachment {

    /**
     * Id is a boxed Integer that starts null. It is a separate field from InspectionId below.
     */
    public Integer Id;

    /// <summary> The ID of the inspection </summary>
    public Integer InspectionId;

    /// <summary> The date and time the file was attached </summary>
    public Date DateTimeAttached;

    /// <summary> Title of the attachment </summary>
    public String Attachment;

    /// <summary> Comments associated with the attachment </summary>
    public String Comments;

    /// <summary> User who attached the file </summary>
    public String AttachedBy;
}
