package com.jalmevio.sht.model;

import com.google.gson.annotations.SerializedName;

public class IdentityInfo {

    /**
     * 身份ID
     */
    @SerializedName("id")
    public String id;

    /**
     * 身份类型
     */
    @SerializedName("identity_type")
    public String identityType;

    @Override
    public boolean equals(Object o) {
        // Matches on id only and ignores identityType. A null id only matches another null id.
        return (o != null) && (o instanceof IdentityInfo)
                && (id == null ? ((IdentityInfo) o).id == null : id.equals(((IdentityInfo) o).id));
    }
}
