/*
 * Ties a map service id and description to seven AGSService references, each a public field that
 * stays null until set.
 */
package com.pelnetix.core;

public class AGSMapService
{
	public Integer MapServiceId;
    public String Description;
    public AGSService GeocodeService;
    public AGSService GeometryService;
    public AGSService MainService;
    public AGSService RasterService;
    public AGSService BaseService;
    public AGSService GeodataService;
    public AGSService PublicService;
}
