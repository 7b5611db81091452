package com.pelnetix.core;

import java.math.BigDecimal;

/**
 * Labor cost details data
 *
 *
 */
public class LaborCostDetail {

	/**
	 * Unique Identifier
	 */
	public Integer LaborCostId;

	/**
	 * Cost code of the labor cost
	 */
	public String CostCode;

	/**
	 * Description of the labor cost
	 */
	public String Description;

	/**
	 * Cost of the labor cost
	 */
	public BigDecimal Cost;
}
