package com.example.innovation.bean;

import java.util.List;

/**
 * Parameters of the page's getToken call.
 */
public class H5TokenBean {
    private boolean useCache;
    private List<String> tokenTypes;

    public boolean isUseCache() {
        return useCache;
    }

    public List<String> getTokenTypes() {
        return tokenTypes;
    }
}
