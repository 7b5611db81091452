/*
 * Request and response pairs for reading equipment. ById takes one EquipmentSid, ByIds takes a
 * list and All takes nothing. Each response returns EquipmentBase data in Value, beside the
 * inherited Status and Message.
 */
package com.pelnetix.core;

import java.util.ArrayList;

/**
 * Service for managing Equipment information
 */
public class EquipmentService {

    public static class ById {

        public Integer EquipmentSid;
    }

    public static class ByIdResponse extends CoreResponseBase {

        public EquipmentBase Value;
    }

    public static class ByIds {

        public ArrayList<Integer> EquipmentSids;
    }

    public static class ByIdsResponse extends CoreResponseBase {

        public ArrayList<EquipmentBase> Value;
    }

    public static class AllResponse extends CoreResponseBase {

        public ArrayList<EquipmentBase> Value;
    }

    public static class All {

        // empty payload
    }
}
