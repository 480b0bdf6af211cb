/*
 * Response body for featured categories: a count and a list that starts empty.
 */
package com.lorlador.lorlador.featured.api.data;

import java.util.ArrayList;
import java.util.List;

public class FeaturedCategoryListData {

    public int count;
    public List<FeaturedCategoryData> list = new ArrayList<>();

}
