package com.pelnetix.core;

/**
 * The CrewBase class 
 */
public class CrewBase {

  /**
  * ID of the crew
  */
  public Integer CrewId;

  /**
  * DomainId of the crew
  */
  public Integer DomainId;

  /**
  * Name of the crew (required)
  */
  public String CrewName;

  /**
  * The category of the crew
  */
  public String Category;

  /**
  * The description of the crew
  */
  public String Description;

  /**
  * The default storeroom for the crew
  */
  public String DefaultStoreroom;

  /**
  * Sharable by all modules?
 * <remarks>
 * 1=Sharable by all modules?
 * 0=Not sharable
 * </remarks>
  */
  public Integer SharedWithin;
}
