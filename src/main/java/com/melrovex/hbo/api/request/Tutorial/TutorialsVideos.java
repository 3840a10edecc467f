/*
 * Models one tutorial video entry as three nested pairs, title, description and link, each with an
 * English and a Hindi value read from separate JSON keys. Gson fills the outer fields from
 * "title", "description" and "links", then each inner object from its own keys. A language whose
 * key is missing stays null, so callers choosing a language must handle that case.
 */
package com.melrovex.hbo.api.request.Tutorial;

import com.google.gson.annotations.SerializedName;

public class TutorialsVideos {
    @SerializedName("title")
    public Title title;
    @SerializedName("description")
    public Description description;
    @SerializedName("links")
    public Links links;

    public Title getTitle() {
        return title;
    }

    public void setTitle(Title title) {
        this.title = title;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Links getLinks() {
        return links;
    }

    public void setLinks(Links links) {
        this.links = links;
    }

    /**
     * The field englishTitel takes its value from "english_title" through the annotation, so
     * renaming the field or its accessors leaves the JSON mapping unchanged.
     */
    public class Title {
        @SerializedName("english_title")
        String englishTitel;
        @SerializedName("hindi_title")
        String hindiTitle;

        public String getHindiTitle() {
            return hindiTitle;
        }

        public void setHindiTitle(String hindiTitle) {
            this.hindiTitle = hindiTitle;
        }

        public String getEnglishTitel() {
            return englishTitel;
        }

        public void setEnglishTitel(String englishTitel) {
            this.englishTitel = englishTitel;
        }
    }

    public class Description {
        @SerializedName("english_des")
        String englishDes;
        @SerializedName("hindi_des")
        String hindiDes;

        public String getHindiDes() {
            return hindiDes;
        }

        public void setHindiDes(String hindiDes) {
            this.hindiDes = hindiDes;
        }

        public String getEnglishDes() {
            return englishDes;
        }

        public void setEnglishDes(String englishDes) {
            this.englishDes = englishDes;
        }
    }

    /**
     * Links are kept as plain strings with no format check; an empty or missing link reaches the
     * caller as it is.
     */
    public class Links {
        @SerializedName("english_link")
        String englishLink;
        @SerializedName("hindi_link")
        String hindiLink;

        public String getHindiLink() {
            return hindiLink;
        }

        public void setHindiLink(String hindiLink) {
            this.hindiLink = hindiLink;
        }

        public String getEnglishLink() {
            return englishLink;
        }

        public void setEnglishLink(String englishLink) {
            this.englishLink = englishLink;
        }
    }
}
