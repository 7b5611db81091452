package com.pelnetix.core;

import java.util.ArrayList;
import java.util.Map;

/**
 * Service for manageing Crew information
 *
 *
 */
public class CrewService {

	/**
	* Gets all employees for the requested crews
	*/
	public static class Employees {

		/**
		 * CrewIds starts null. A null list and an empty list are two different values.
		 */
		public ArrayList<Integer> CrewIds = null;
	}

	/**
	 * @cwo.hide
	 */
	public static class EmployeesResponse extends CoreResponseBase {
		/**
		 * Value maps Integer keys to lists of Integer ids and is null until assigned.
		 */
		public Map<Integer, ArrayList<Integer>> Value;
	}

	/**
	 * Gets all material for the requested crews
	 */
	public static class Material {

		public ArrayList<Integer> CrewIds = null;
	}

	/**
	 * @cwo.hide
	 */
	public static class MaterialResponse extends CoreResponseBase {
		public Map<Integer, ArrayList<Integer>> Value;
	}

	/**
	 * Gets all crews for the requested employee
	 */
	public static class ByEmployee {

		/**
		 * DomainId and EmployeeSid both start null, and only the ones that are assigned carry a
		 * value.
		 */
		public Integer DomainId = null;
		public Integer EmployeeSid = null;
	}

	/**
	 * @cwo.hide
	 */
	public static class ByEmployeeResponse extends CoreResponseBase {
		/**
		 * This response returns only Integer ids, not CrewBase records.
		 */
		public ArrayList<Integer> Value;
	}

	public static class ByIds {

		/**
		 * List of the CrewIds to retrieve
		 */
		public ArrayList<Integer> CrewIds = null;
	}

	/**
	 * @cwo.hide
	 */
	public static class ByIdsResponse extends CoreResponseBase {
		/**
		 * ByIds returns full CrewBase records, unlike Employees, Material and Equipment, which
		 * return maps of Integer lists.
		 */
		public ArrayList<CrewBase> Value;
	}

	/**
	 * Gets all equipment for the requested crews
	 */
	public static class Equipment {

		public ArrayList<Integer> CrewIds = null;
	}

	/**
	 * @cwo.hide
	 */
	public static class EquipmentResponse extends CoreResponseBase {
		public Map<Integer, ArrayList<Integer>> Value;
	}
}
