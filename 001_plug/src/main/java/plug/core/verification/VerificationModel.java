/*
 * A Jackson bean holding the model and properties paths of a verification.
 */
package plug.core.verification;

import java.nio.file.Path;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

/** The paths of a verification, relative to its file's folder; written as they are. */
public class VerificationModel {
    /**
     * ToStringSerializer writes each Path as its toString text, so a relative path stays relative
     * in the JSON.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Path model;
    @JsonSerialize(using = ToStringSerializer.class)
    private Path properties;

    public Path getModel() {
        return model;
    }

    public void setModel(Path model) {
        this.model = model;
    }

    public Path getProperties() {
        return properties;
    }

    public void setProperties(Path properties) {
        this.properties = properties;
    }
}
