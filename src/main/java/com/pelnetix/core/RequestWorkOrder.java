package com.pelnetix.core;

/**
 * Links one Integer request id to one String work order id.
 */
public class RequestWorkOrder
{
    public Integer RequestId;
    public String WorkOrderId;
}
