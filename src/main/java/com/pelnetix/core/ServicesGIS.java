/*
 * Declares the GIS map service calls, one MapService overload per request type, each returning its
 * matching response type, plus the URL and token setters that ServicesGISImpl inherits from
 * ServicesBase.
 */
package com.pelnetix.core;

import java.net.URL;

public interface ServicesGIS {
    void setUrl(URL basePath);

    void setToken(AuthToken token);

    /**
     * The overload is picked at compile time from the argument's static type, so a bare null
     * argument matches every overload and will not compile.
     */
    MapServiceService.AllResponse MapService(MapServiceService.All request);
    MapServiceService.ConfigurationResponse MapService(MapServiceService.Configuration request);
    MapServiceService.DomainResponse MapService(MapServiceService.Domain request);
    MapServiceService.InspectionConfigurationResponse MapService(MapServiceService.InspectionConfiguration request);
    MapServiceService.ServiceRequestConfigurationResponse MapService(MapServiceService.ServiceRequestConfiguration request);
    MapServiceService.UserResponse MapService(MapServiceService.User request);
    MapServiceService.WorkOrderConfigurationResponse MapService(MapServiceService.WorkOrderConfiguration request);
}
