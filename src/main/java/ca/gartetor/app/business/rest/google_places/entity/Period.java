/*
 * Jackson mapping that pairs the open and close ends of one period, ignoring any other keys. Both
 * fields stay null when their key is absent from the reply.
 */
package ca.gartetor.app.business.rest.google_places.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One opening period. A place open around the clock has a single period with no close.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "close",
        "open"
})
public class Period {

    // Readers of getClose must handle null before asking for its day or time, since one period may
    // have an open end only.
    @JsonProperty("close")
    private Close close;
    @JsonProperty("open")
    private Open open;

    @JsonProperty("close")
    public Close getClose() {
        return close;
    }

    @JsonProperty("close")
    public void setClose(Close close) {
        this.close = close;
    }

    @JsonProperty("open")
    public Open getOpen() {
        return open;
    }

    @JsonProperty("open")
    public void setOpen(Open open) {
        this.open = open;
    }

}
