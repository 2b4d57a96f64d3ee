/*
 * Jackson mapping for the opening day and time of a period, unknown keys skipped and nulls left
 * out on output. An absent day cannot be told apart from 0, Sunday.
 */
package ca.gartetor.app.business.rest.google_places.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The open end of a period: day 0 is Sunday, and time is "hhmm" in 24-hour form, e.g. "1730".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "day",
        "time"
})
public class Open {

    @JsonProperty("day")
    private int day;
    // A String, so "0830" keeps its four digits and splits into hour 8 and minute 30 by its first
    // and last two characters.
    @JsonProperty("time")
    private String time;

    @JsonProperty("day")
    public int getDay() {
        return day;
    }

    @JsonProperty("day")
    public void setDay(int day) {
        this.day = day;
    }

    @JsonProperty("time")
    public String getTime() {
        return time;
    }

    @JsonProperty("time")
    public void setTime(String time) {
        this.time = time;
    }

}
