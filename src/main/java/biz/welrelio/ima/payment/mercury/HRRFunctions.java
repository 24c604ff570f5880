/*
 * Groups generic callback interfaces taking zero, one or two arguments, with or without a result;
 * only IFunc declares a checked exception.
 */
package biz.welrelio.ima.payment.mercury;

public class HRRFunctions {
    public interface IAction{
        void Action();
    }

    public interface IAction1<T>{
        void Action(T param);
    }

    public interface IFunc<Res>{
        Res Func() throws Exception;
    }

    public interface IFunc1<T, Res>{
        Res Func(T param);
    }

    public interface IFunc2<T1, T2, Res>{
        Res Func(T1 param1, T2 param2);
    }
}
