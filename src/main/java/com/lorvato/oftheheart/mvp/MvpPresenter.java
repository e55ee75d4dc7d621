/*
 * Presenter base: attach stores the view and then fills each @MvpInject field with a new instance,
 * while detach clears those fields and then the view. Injection uses reflection and needs a
 * no-argument constructor on each field's type.
 */
package com.lorvato.oftheheart.mvp;

import com.lorvato.oftheheart.mvp.proxy.IMvpModelProxy;

import java.lang.reflect.Field;

/**
 * MVP 中 Presenter 的基类：持有 View；attach 时为 @MvpInject 标注的字段各创建一个 Model（无参构造）。
 */
public abstract class MvpPresenter<V extends IMvpView> implements IMvpModelProxy {

    private V mView;

    /**
     * 绑定 View 并注入 Model
     */
    public void attach(V view) {
        mView = view;
        bindModel();
    }

    /**
     * 解绑 View 与 Model
     */
    public void detach() {
        unbindModel();
        mView = null;
    }

    public V getView() {
        return mView;
    }

    @Override
    public void bindModel() {
        // getDeclaredFields only sees fields declared by the concrete class, not those of its
        // superclasses.
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(MvpInject.class)) {
                try {
                    field.setAccessible(true);
                    // Each attach creates fresh instances; a type without a no-argument
                    // constructor, or one that fails to build, ends in IllegalStateException.
                    field.set(this, field.getType().getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("cannot create " + field.getType().getName(), e);
                }
            }
        }
    }

    @Override
    public void unbindModel() {
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(MvpInject.class)) {
                try {
                    field.setAccessible(true);
                    field.set(this, null);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
