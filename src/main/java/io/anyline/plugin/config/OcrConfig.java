/*
 * Holds OCR scanning settings as a mutable bean that Moshi maps to and from JSON through the @Json
 * key names, with bean-validation annotations on the model list. Every field is a nullable
 * wrapper, so an absent key leaves null rather than zero. The exceptions are scanMode, which
 * starts as AUTO, and models, which starts as an empty list. equals and hashCode read the same
 * thirteen fields, so equal instances hash alike, and toString prints them in a fixed chain ending
 * with charWhitelist. The nested ScanMode enum translates between lowercase strings and its
 * constants.
 */
package io.anyline.plugin.config;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.Size;

public class OcrConfig {

    @Json(name = "customCmdFile")
    private String customCmdFile;
    @Json(name = "minSharpness")
    private Integer minSharpness;

    @Json(name = "charCountX")
    private Integer charCountX;
    @Json(name = "charCountY")
    private Integer charCountY;
    @Json(name = "charPaddingXFactor")
    private Double charPaddingXFactor;
    @Json(name = "charPaddingYFactor")
    private Double charPaddingYFactor;
    @Json(name = "minConfidence")
    private Integer minConfidence;
    @Json(name = "minCharHeight")
    private Integer minCharHeight;
    @Json(name = "maxCharHeight")
    private Integer maxCharHeight;
    @Json(name = "validationRegex")
    private String validationRegex;
    @Json(name = "charWhitelist")
    private String charWhitelist;
    /**
     * The default comes from looking up "auto" in ScanMode's map, which yields AUTO, so JSON
     * without a scanMode key keeps AUTO.
     */
    @Json(name = "scanMode")
    private OcrConfig.ScanMode scanMode = OcrConfig.ScanMode.fromValue("auto");
    @Json(name = "models")
    @Valid
    @Size(min = 1)
    private List<String> models = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        // Identity short-circuit; a null argument fails the instanceof test that follows and
        // yields false.
        if(o == this) {
            return true;
        } else if(!(o instanceof OcrConfig)) {
            return false;
        } else {
            OcrConfig config = (OcrConfig)o;
            // Each field matches when both sides hold the same reference (which covers both null)
            // or when this side is non-null and equals the other. The fallback to equals is what
            // makes boxed numbers with equal values match. Field order mirrors hashCode, and any
            // new field must be added to both.
            return (this.charWhitelist == config.charWhitelist || this.charWhitelist != null && this.charWhitelist.equals(config.charWhitelist)) && (this.models == config.models || this.models != null && this.models.equals(config.models)) && (this.minSharpness == config.minSharpness || this.minSharpness != null && this.minSharpness.equals(config.minSharpness)) && (this.scanMode == config.scanMode || this.scanMode != null && this.scanMode.equals(config.scanMode)) && (this.minCharHeight == config.minCharHeight || this.minCharHeight != null && this.minCharHeight.equals(config.minCharHeight)) && (this.maxCharHeight == config.maxCharHeight || this.maxCharHeight != null && this.maxCharHeight.equals(config.maxCharHeight)) && (this.charCountX == config.charCountX || this.charCountX != null && this.charCountX.equals(config.charCountX)) && (this.charCountY == config.charCountY || this.charCountY != null && this.charCountY.equals(config.charCountY)) && (this.charPaddingYFactor == config.charPaddingYFactor || this.charPaddingYFactor != null && this.charPaddingYFactor.equals(config.charPaddingYFactor)) && (this.customCmdFile == config.customCmdFile || this.customCmdFile != null && this.customCmdFile.equals(config.customCmdFile)) && (this.minConfidence == config.minConfidence || this.minConfidence != null && this.minConfidence.equals(config.minConfidence)) && (this.validationRegex == config.validationRegex || this.validationRegex != null && this.validationRegex.equals(config.validationRegex)) && (this.charPaddingXFactor == config.charPaddingXFactor || this.charPaddingXFactor != null && this.charPaddingXFactor.equals(config.charPaddingXFactor));
        }
    }

    public Integer getCharCountX() {
        return this.charCountX;
    }

    public Integer getCharCountY() {
        return this.charCountY;
    }

    public Double getCharPaddingXFactor() {
        return this.charPaddingXFactor;
    }

    public Double getCharPaddingYFactor() {
        return this.charPaddingYFactor;
    }

    public String getCharWhitelist() {
        return this.charWhitelist;
    }

    public String getCustomCmdFile() {
        return this.customCmdFile;
    }

    public Integer getMaxCharHeight() {
        return this.maxCharHeight;
    }

    public Integer getMinCharHeight() {
        return this.minCharHeight;
    }

    public Integer getMinConfidence() {
        return this.minConfidence;
    }

    public Integer getMinSharpness() {
        return this.minSharpness;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's equals and
     * hashCode results.
     */
    public List<String> getModels() {
        return this.models;
    }

    public OcrConfig.ScanMode getScanMode() {
        return this.scanMode;
    }

    public String getValidationRegex() {
        return this.validationRegex;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds each field in as 31 * result + fieldHash, with null contributing 0
        // and int overflow wrapping silently. For a fresh instance, a null charWhitelist gives 31,
        // and the empty models list (hash 1) gives 31*31+1 = 962. A null minSharpness then gives
        // 29822. After that, the AUTO constant's identity-based hash makes the value differ
        // between runs.
        int result = 1;
        result = 31 * result + (this.charWhitelist == null?0:this.charWhitelist.hashCode());
        result = 31 * result + (this.models == null?0:this.models.hashCode());
        result = 31 * result + (this.minSharpness == null?0:this.minSharpness.hashCode());
        result = 31 * result + (this.scanMode == null?0:this.scanMode.hashCode());
        result = 31 * result + (this.minCharHeight == null?0:this.minCharHeight.hashCode());
        result = 31 * result + (this.maxCharHeight == null?0:this.maxCharHeight.hashCode());
        result = 31 * result + (this.charCountX == null?0:this.charCountX.hashCode());
        result = 31 * result + (this.charCountY == null?0:this.charCountY.hashCode());
        result = 31 * result + (this.charPaddingYFactor == null?0:this.charPaddingYFactor.hashCode());
        result = 31 * result + (this.customCmdFile == null?0:this.customCmdFile.hashCode());
        result = 31 * result + (this.minConfidence == null?0:this.minConfidence.hashCode());
        result = 31 * result + (this.validationRegex == null?0:this.validationRegex.hashCode());
        result = 31 * result + (this.charPaddingXFactor == null?0:this.charPaddingXFactor.hashCode());
        return result;
    }

    public void setCharCountX(Integer charCountX) {
        this.charCountX = charCountX;
    }

    public void setCharCountY(Integer charCountY) {
        this.charCountY = charCountY;
    }

    public void setCharPaddingXFactor(Double charPaddingXFactor) {
        this.charPaddingXFactor = charPaddingXFactor;
    }

    public void setCharPaddingYFactor(Double charPaddingYFactor) {
        this.charPaddingYFactor = charPaddingYFactor;
    }

    public void setCharWhitelist(String charWhitelist) {
        this.charWhitelist = charWhitelist;
    }

    public void setCustomCmdFile(String customCmdFile) {
        this.customCmdFile = customCmdFile;
    }

    public void setMaxCharHeight(Integer maxCharHeight) {
        this.maxCharHeight = maxCharHeight;
    }

    public void setMinCharHeight(Integer minCharHeight) {
        this.minCharHeight = minCharHeight;
    }

    public void setMinConfidence(Integer minConfidence) {
        this.minConfidence = minConfidence;
    }

    public void setMinSharpness(Integer minSharpness) {
        this.minSharpness = minSharpness;
    }

    /**
     * Stores the caller's list reference directly; null is accepted and handled by the null checks
     * in equals, hashCode and toString.
     */
    public void setModels(List<String> models) {
        this.models = models;
    }

    public void setScanMode(OcrConfig.ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setValidationRegex(String validationRegex) {
        this.validationRegex = validationRegex;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        // The header uses System.identityHashCode rather than the overridden hashCode, so two
        // equal configs still print different hex suffixes.
        sb.append(OcrConfig.class.getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)))
                .append('[');
        // Only the first field name is written on its own. Each following line appends the
        // current value, the ',' separator and the next field's name with '=', so the names form a
        // chain; moving a field means editing the neighbouring lines too.
        sb.append("scanMode");
        sb.append('=');
        // Null fields are replaced by the literal text <null> before appending.
        sb.append(this.scanMode==null? "<null>":this.scanMode).append(',').append("models").append('=');
        sb.append(this.models==null? "<null>":this.models).append(',').append("customCmdFile").append('=');
        sb.append(this.customCmdFile==null? "<null>":this.customCmdFile).append(',').append("minSharpness").append('=');
        sb.append(this.minSharpness==null?"<null>":this.minSharpness).append(',').append("charCountX").append('=');
        sb.append(this.charCountX==null? "<null>":this.charCountX).append(',').append("charCountY").append('=');
        sb.append(this.charCountY==null? "<null>":this.charCountY).append(',').append("charPaddingXFactor").append('=');
        sb.append(this.charPaddingXFactor==null? "<null>":this.charPaddingXFactor).append(',').append("charPaddingYFactor").append('=');
        sb.append(this.charPaddingYFactor==null? "<null>":this.charPaddingYFactor).append(',').append("minConfidence").append('=');
        sb.append(this.minConfidence==null? "<null>":this.minConfidence).append(',').append("minCharHeight").append('=');
        sb.append(this.minCharHeight==null? "<null>":this.minCharHeight).append(',').append("maxCharHeight").append('=');
        sb.append(this.maxCharHeight==null? "<null>":this.maxCharHeight).append(',').append("validationRegex").append('=');
        sb.append(this.validationRegex==null? "<null>":this.validationRegex).append(',').append("charWhitelist").append('=');
        // Replace a trailing separator with the closing bracket
        sb.append(this.charWhitelist==null? "<null>":this.charWhitelist).append(',');
        if (sb.charAt(sb.length() - 1) == ',') {
            sb.setCharAt(sb.length() - 1, ']');
        } else {
            // Reached when the last append did not leave ',' at the end, so the bracket is added
            // after the value instead of overwriting anything.
            sb.append(']');
        }

        return sb.toString();
    }

    public static enum ScanMode {

        @Json(name="line")
        LINE("line"),
        @Json(name="grid")
        GRID("grid"),
        @Json(name="auto")
        AUTO("auto");
        /**
         * Filled once by the static block below, which runs after the constants exist, mapping
         * each value string to its constant; nothing writes to it afterwards.
         */
        private static final HashMap<String, OcrConfig.ScanMode> modesByValue = new HashMap<>();
        private final String value;

        static {
            for(OcrConfig.ScanMode m : values()) {
                modesByValue.put(m.value, m);
            }

        }

        private ScanMode(String value) {
            this.value = value;
        }

        /**
         * Exact, case-sensitive lookup: "grid" returns GRID. "GRID", an unknown string or null
         * find no entry and raise IllegalArgumentException with the input as its message.
         */
        public static OcrConfig.ScanMode fromValue(String value) {
            OcrConfig.ScanMode m = modesByValue.get(value);
            if(m == null) {
                throw new IllegalArgumentException(value);
            } else {
                return m;
            }
        }

        @Override
        public String toString() {
            return this.value;
        }

        public String value() {
            return this.value;
        }
    }
}
