/*
 * Jackson-mapped response body for the place-details call, holding a result object and a status
 * string. Unknown JSON fields are ignored when reading, and null fields are left out when writing.
 * Callers check isOk before reading the details.
 */
package ca.gartetor.app.business.rest.google_places.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "result",
        "status"
})
public class PlaceDetails {

    @JsonProperty("result")
    private Details result;
    @JsonProperty("status")
    private String status;

    @JsonProperty("result")
    public Details getDetails() {
        return result;
    }

    @JsonProperty("result")
    public void setDetails(Details result) {
        this.result = result;
    }

    @JsonProperty("status")
    public String getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(String status) {
        this.status = status;
    }

    // The status must be non-null here: a response without a status field leaves it null, and
    // calling equals on it throws.
    public boolean isOk() {
        return getStatus().equals("OK");
    }

}
