package app.model2;

public interface ProxyBinder<T>{
    /**
     * Binds a model to the given change set.
     */
    void bind(T model,  ChangeSet changeSet);
}
