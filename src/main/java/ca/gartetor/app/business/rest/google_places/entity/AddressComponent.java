/*
 * Jackson mapping for one address entry of a place: only the short name and type list are bound,
 * and ignoreUnknown skips every other key in the JSON. NON_NULL leaves null fields out when the
 * object is written back.
 */
package ca.gartetor.app.business.rest.google_places.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * One address component of a place, e.g. short name "QC" with the type
 * "administrative_area_level_1".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "short_name",
        "types"
})
public class AddressComponent {

    @JsonProperty("short_name")
    private String shortName;
    // Stays null when the key is absent, so code matching on a type must check for null first.
    @JsonProperty("types")
    private List<String> types;

    @JsonProperty("short_name")
    public String getShortName() {
        return shortName;
    }

    @JsonProperty("short_name")
    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @JsonProperty("types")
    public List<String> getTypes() {
        return types;
    }

    @JsonProperty("types")
    public void setTypes(List<String> types) {
        this.types = types;
    }

}
