/*
 * Maps a paged product-list response whose payload sits under the JSON key d. That payload holds
 * one page of shared model Products, the offset string and the funnel options. The funnel options
 * hold filter groups and sort groups, and each group holds its own choices. The setSelected
 * methods on groups and choices, and setFilterList, change the parsed objects in place, so picks
 * made on screen live in these same instances.
 */
package com.melrovex.hbo.api.request.customBag;

import com.melrovex.hbo.api.model.Product;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HboEnabledProductsResponseData {

    /**
     * Gson fills this from the key d; if the key is absent it stays null, and getData returns
     * null.
     */
    @SerializedName("d")
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Page payload built by Gson; each of its three fields stays null when its key is missing from
     * the response.
     */
    public static class Data {
        /** Null until a page has been served; an empty list ends paging. */
        ArrayList<Product> products;
        /** The page number just served. */
        String offset;
        /**
         * Taken from funnel_option; it holds both the filter groups and the sort groups for this
         * listing.
         */
        @SerializedName("funnel_option")
        FunnelOption funnelOption;

        public ArrayList<Product> getProducts() {
            return products;
        }

        public String getOffset() {
            return offset;
        }

        public FunnelOption getFunnelOption() {
            return funnelOption;
        }
    }

    public static class FunnelOption {
        /**
         * Read from filter_list; setFilterList swaps the whole list on this parsed object.
         */
        @SerializedName("filter_list")
        ArrayList<Filter> filterList;
        /**
         * Read from sort_list; it has no setter, so sort picks change only through
         * SortData.setSelected on its entries.
         */
        @SerializedName("sort_list")
        ArrayList<Sort> sortList;

        public ArrayList<Filter> getFilterList() {
            return filterList;
        }

        public void setFilterList(ArrayList<Filter> filterList) {
            this.filterList = filterList;
        }

        public ArrayList<Sort> getSortList() {
            return sortList;
        }
    }

    /**
     * One filter group, with the display name and es_filter_name kept as sent. The group-level
     * selected flag is separate from each choice's is_selected.
     */
    public static class Filter {
        String name;
        String es_filter_name;
        boolean selected;
        ArrayList<FilterData> filters_data;

        public String getName() {
            return name;
        }

        public String getEs_filter_name() {
            return es_filter_name;
        }

        public boolean getSelected() {
            return selected;
        }

        /**
         * Mutates this parsed group in place; the change exists only in this object.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public ArrayList<FilterData> getFilters_data() {
            return filters_data;
        }
    }

    /**
     * One choice inside a filter group, with text and value kept as the server sent them.
     */
    public static class FilterData {
        String text;
        String value;
        boolean is_selected;

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }

        /**
         * The getter keeps the field's name, while the setter below is called setSelected; both
         * work on is_selected.
         */
        public boolean is_selected() {
            return is_selected;
        }

        public void setSelected(boolean selected) {
            this.is_selected = selected;
        }
    }

    /**
     * A sort group shaped like Filter but with no group-level selected flag; its choices come from
     * sort_data and are read through getSortData.
     */
    public static class Sort {
        String name;
        String es_filter_name;
        ArrayList<SortData> sort_data;

        public String getName() {
            return name;
        }

        public String getEs_filter_name() {
            return es_filter_name;
        }

        public ArrayList<SortData> getSortData() {
            return sort_data;
        }
    }

    public static class SortData {
        String display_name;
        /** "desc" shows the descending icon. */
        String value;
        /**
         * The picked flag for this sort choice, changed in place through setSelected.
         */
        boolean selected;

        public String getDisplay_name() {
            return display_name;
        }

        public String getValue() {
            return value;
        }

        public boolean getSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
