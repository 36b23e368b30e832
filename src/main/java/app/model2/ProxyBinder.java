/*
 * Declares one callback that receives a model of type T together with a Realm ObjectChangeSet.
 */
package app.model2;

import io.realm.ObjectChangeSet;

public interface ProxyBinder<T>{
    void bind(T model,  ObjectChangeSet changeSet);
}
