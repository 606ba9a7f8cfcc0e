package app.core;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    
    public final int variant;
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix, int variant) {
        this.variant = variant;
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        // Variant 0 gives threads maximum priority 10. Other variants inherit the creating
        // thread's priority. Every thread is named exactly namePrefix.
        switch (variant) {
            case 0:
                Thread thread = new Thread(r, namePrefix);
                thread.setPriority(10);
                return thread;
            default:
                return new Thread(r, namePrefix);
        }
    }
}
