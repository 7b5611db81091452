/*
 * Collects request and response types for attachment operations on three record kinds: work
 * orders, inspections and requests. Each operation pairs a request class that carries its inputs
 * with a response class that extends CoreResponseBase. Where a response adds anything, it is a
 * typed Value field holding one attachment or a list of them. None of the classes has logic:
 * callers fill public fields and read Value. Work-order ids are Strings, while inspection and
 * request ids are Integer, so the three families cannot be swapped for one another.
 */
package com.pelnetix.core;

import java.util.ArrayList;

public class AttachmentsService
{
	//#region - AddWorkOrderAttachment
	
	public static class AddWorkOrderAttachment
    {
        public String Comments;
        public String Filename;
        /**
         * Only the work-order variant carries a TaskId; the inspection and request variants have
         * no such field.
         */
        public Integer TaskId;
        /**
         * String, matching the String list in WorkOrderAttachments, while the inspection and
         * request ids are Integer.
         */
        public String WorkOrderId;

        /**
         * Empty no-argument constructor; every field is a reference type, so each starts null.
         */
        public AddWorkOrderAttachment()
        {
        	
        }
    }

	/**
	 * Value holds one WOAttachment rather than a list.
	 */
	public static class AddWorkOrderAttachmentResponse extends CoreResponseBase
    {
		public WOAttachment Value;
    }

	//#endregion
	
	//#region - AddInspectionAttachment
	
	public static class AddInspectionAttachment
    {
        public String Comments;
        public String Filename;
        public Integer InspectionId;

        public AddInspectionAttachment()
        {
        	
        }
    }

	public static class AddInspectionAttachmentResponse extends CoreResponseBase
    {
		public InspAttachment Value;
    }
	
	//#endregion
	
	//#region - AddRequestAttachment
	
	public static class AddRequestAttachment
    {
        public String Comments;
        public String Filename;
        public Integer RequestId;

        public AddRequestAttachment()
        {
        	
        }
    }

	public static class AddRequestAttachmentResponse extends CoreResponseBase
    {
		public RequestAttachment Value;
    }
	
	//#endregion
	
	//#region - DeleteInspectionAttachments
	
	public static class DeleteInspectionAttachments
    {
        /**
         * A null list and an empty list are distinct values here, and both are accepted by the
         * type.
         */
        public ArrayList<Integer> AttachmentIds;
    }

	/**
	 * Adds no Value field, so any result is carried only by what CoreResponseBase declares; the
	 * other two Delete responses are the same.
	 */
	public static class DeleteInspectionAttachmentsResponse extends CoreResponseBase
    {}

	//#endregion
	
	//#region -DeleteRequestAttachments
	
	public static class DeleteRequestAttachments
    {
        public ArrayList<Integer> AttachmentIds;
    }

	public static class DeleteRequestAttachmentsResponse extends CoreResponseBase
    {}
	
	//#endregion
	
	//#region - DeleteWorkOrderAttachments
	
	public static class DeleteWorkOrderAttachments
    {
        public ArrayList<Integer> AttachmentIds;
    }

	public static class DeleteWorkOrderAttachmentsResponse extends CoreResponseBase
    {}
	
	//#endregion
	
	//#region - DownloadInspectionAttachment
	
	public static class DownloadInspectionAttachment
    {
        public Integer AttachmentId;
    }

	/**
	 * Declares no field for file content; like the other Download responses, it adds nothing to
	 * CoreResponseBase.
	 */
	public static class DownloadInspectionAttachmentResponse extends CoreResponseBase
    {}
	
	//#endregion
	
	//#region - DownloadRequestAttachment
	
	public static class DownloadRequestAttachment
    {
        public Integer AttachmentId;
    }

	public static class DownloadRequestAttachmentResponse extends CoreResponseBase
    {}
	
	//#endregion
	
	//#region - DownloadWorkOrderAttachment
	
	public static class DownloadWorkOrderAttachment
    {
        public Integer AttachmentId;
    }

	public static class DownloadWorkOrderAttachmentResponse extends CoreResponseBase
    {}
	
	//#endregion
	
	//#region - InspectionAttachmentById
	
	public static class InspectionAttachmentById
    {
        public Integer AttachmentId;
    }

	/**
	 * Single-item counterpart of InspectionAttachmentsResponse, returning one InspAttachment.
	 */
	public static class InspectionAttachmentByIdResponse extends CoreResponseBase
    {
		public InspAttachment Value;
    }
	
	//#endregion
	
	//#region - InspectionAttachments
	
	public static class InspectionAttachments
    {
        /**
         * Takes several inspection ids at once.
         */
        public ArrayList<Integer> InspectionIds;
    }

	public static class InspectionAttachmentsResponse extends CoreResponseBase
    {
		/**
		 * One flat list for all requested ids; the type itself keeps no grouping per id.
		 */
		public ArrayList<InspAttachment> Value;
    }
	
	//#endregion
	
	//#region - RequestAttachmentById
	
	public static class RequestAttachmentById
    {
        public Integer AttachmentId;
    }

	public static class RequestAttachmentByIdResponse extends CoreResponseBase
    {
		public RequestAttachment Value;
    }
	
	//#endregion
	
	//#region - RequestAttachments
	
	public static class RequestAttachments
    {
        public ArrayList<Integer> RequestIds;
    }

	public static class RequestAttachmentsResponse extends CoreResponseBase
    {
		/**
		 * Flat list covering all ids passed in RequestAttachments.RequestIds.
		 */
		public ArrayList<RequestAttachment> Value;
    }
	
	//#endregion
	
	//#region - WorkOrderAttachmentById
	
	public static class WorkOrderAttachmentById
    {
        public Integer AttachmentId;
    }

	public static class WorkOrderAttachmentByIdResponse extends CoreResponseBase
    {
		public WOAttachment Value;
    }
	
	//#endregion
	
	//#region - WorkOrderAttachments
	
	public static class WorkOrderAttachments
    {
        /**
         * Strings here, unlike the Integer id lists of InspectionAttachments and
         * RequestAttachments.
         */
        public ArrayList<String> WorkOrderIds;
    }

	public static class WorkOrderAttachmentsResponse extends CoreResponseBase
    {
		public ArrayList<WOAttachment> Value;
    }
	
	//#endregion
}
