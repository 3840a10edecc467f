package com.melrovex.hbo.presentation.helpers.base;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

public class CommonUtils {

    /**
     * JSON text of an object, written by Jackson as APIRequest reads its replies; null if it can't.
     */
    public static String convertPojoToString(Object object) {
        try {
            return new ObjectMapper().writeValueAsString(object);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
