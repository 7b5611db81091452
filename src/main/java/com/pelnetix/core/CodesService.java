/*
 * Groups the request and response shapes for code lists as nested static classes. Import requests
 * carry a list plus a DeleteExisting flag. Query requests carry a list of code types or nothing at
 * all. Query responses add a Value to the Status and Message inherited from CoreResponseBase,
 * while import responses add nothing.
 */
package com.pelnetix.core;

import java.util.ArrayList;
import java.util.Map;

public class CodesService {

	public static class ImportDescScore {

		public ArrayList<DescScore> DescScores = null;
		/**
		 * Boxed Boolean that starts as null, so an unset flag stays distinct from false.
		 */
		public Boolean DeleteExisting = null;
	}

	public static class ImportDescScoreResponse extends CoreResponseBase {

	}

	public static class ImportCCTVCodeDescScore {

		public ArrayList<CodeDescScore> CodeDescScores = null;
		public Boolean DeleteExisting = null;
	}

	public static class ImportCCTVCodeDescScoreResponse extends CoreResponseBase {


	}


	public static class Import {

		public ArrayList<CodeDesc> Codes = null;
		public Boolean DeleteExisting = null;
	}

	public static class ImportResponse extends CoreResponseBase {

	}


	public static class ByCodeType {

		public ArrayList<String> CodeTypes = null;
	}

	public static class ByCodeTypeResponse extends CoreResponseBase {

		/**
		 * Maps String keys to lists of CodeDesc, and each CodeDesc also carries its own CodeType.
		 */
		public Map<String, ArrayList<CodeDesc>> Value;
	}


	public static class AllDescScore {

	}

	public static class AllDescScoreResponse extends CoreResponseBase {

		public ArrayList<DescScore> Value = null;
	}


	public static class AllCCTVCodeDescScore {

	}

	public static class AllCCTVCodeDescScoreResponse extends CoreResponseBase {

		public ArrayList<CodeDescScore> Value = null;
	}


	public static class All {

	}

	public static class AllResponse extends CoreResponseBase {

		public ArrayList<CodeDesc> Value = null;
	}

}
