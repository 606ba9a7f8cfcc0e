package app.core;

public class ObservableValue2 extends LiveValue {
    public ObservableValue2() {
    }

    public ObservableValue2(Object value) {
        super(value);
    }

    @Override
    public void postValue(Object value) {
        super.postValue(value);
    }
}
