// Backend stand-in: a bag (collection) an account ordered or built.
package com.melrovex.hbo.stub;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public final class Bag {
    public int userCollectionsId;
    public String collectionId, name, status, orderedAt;
    public int returnStatus;
    public boolean custom;
    public List<JsonObject> products = new ArrayList<>(); // catalog product objects
}
