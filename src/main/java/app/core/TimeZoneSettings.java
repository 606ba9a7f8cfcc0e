package app.core;

/** Time zone settings: the offset from UTC in hours, null while unset. */
public class TimeZoneSettings {
    private Integer offsetHours;

    public Integer getOffsetHours() {
        return offsetHours;
    }

    public void setOffsetHours(Integer offsetHours) {
        this.offsetHours = offsetHours;
    }
}
