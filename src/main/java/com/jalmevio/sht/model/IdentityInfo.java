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
        // Matches on id only and ignores identityType. The other object's id must be non-null, or
        // this throws.
        return (o != null) && (o instanceof IdentityInfo) && ((IdentityInfo) o).id.equals(id);
    }
}
