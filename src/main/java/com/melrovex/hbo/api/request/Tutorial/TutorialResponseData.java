/*
 * Models the tutorial-details response: Gson reads the "d" object into Data, which holds the
 * description text, an image string, a list of TutorialsVideos entries and an offset.
 */
package com.melrovex.hbo.api.request.Tutorial;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TutorialResponseData {
    @SerializedName("d")
    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * Each field names its JSON key through SerializedName, so Java names can change without
     * changing the wire format; any absent key leaves its field null, including the video list.
     */
    public class Data {
        @SerializedName("tutorial_description")
        public String tutorialDescription;
        @SerializedName("tutorial_image")
        public String tutorialImage;
        @SerializedName("tutorials_videos")
        public ArrayList<TutorialsVideos> tutorialVideos;
        /**
         * Declared as a String; Gson also accepts a JSON number here and stores its text.
         */
        @SerializedName("offset")
        public String offset;

        public String getTutorialDescription() {
            return tutorialDescription;
        }

        public void setTutorialDescription(String tutorialDescription) {
            this.tutorialDescription = tutorialDescription;
        }

        public String getTutorialImage() {
            return tutorialImage;
        }

        public void setTutorialImage(String tutorialImage) {
            this.tutorialImage = tutorialImage;
        }

        public ArrayList<TutorialsVideos> getTutorialVideos() {
            return tutorialVideos;
        }

        public void setTutorialVideos(ArrayList<TutorialsVideos> tutorialVideos) {
            this.tutorialVideos = tutorialVideos;
        }

        public String getOffset() {
            return offset;
        }

        public void setOffset(String offset) {
            this.offset = offset;
        }
    }
}
