package app.core;

/**
 * The finished value of a suspending call, boxed so that it stays apart from the suspension marker;
 * the resumed caller unwraps value. Made with a case number (14 to 18) it is also a selector of a calendar
 * event's sort values (an EventSortKey's first to fifth: start day, all day, begin, end, event id), as the
 * day's event list orders them (UsageReportUploadContinuation 0).
 */
public final class ResultBox implements kotlin.jvm.functions.Function1<Object, Object> {

    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ResultBox(value=" + value + ")";
    }

    @Override
    public Object invoke(Object event) {
        EventSortKey key = (EventSortKey) event;
        switch ((Integer) value) {
            case 14:
                return key.first;
            case 15:
                return key.second;
            case 16:
                return key.third;
            case 17:
                return key.fourth;
            default:
                return key.fifth;
        }
    }
}
