package com.melrovex.hbo.api.model;

public class Faq {

    String question;
    String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
