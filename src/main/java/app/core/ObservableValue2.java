package app.core;

public class ObservableValue2<T> extends LiveValue<T> {
    public ObservableValue2() {
    }

    public ObservableValue2(T value) {
        super(value);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }
}
