package com.melrovex.hbo.util;

import com.melrovex.hbo.presentation.helpers.networking.URLConstants;

public class Constants {

    /**
     * Prefix of product image paths (the paths start with "/").
     */
    public static final String Dummy_Img_url = URLConstants.IMAGE_SMALL_URL;

    /**
     * Names of request headers (APIRequest writes its header names inline).
     */
    public interface HeaderKeys {
    }

    /**
     * App-wide request constants (APIRequest uses none yet).
     */
    public interface AppConstants {
    }
}
