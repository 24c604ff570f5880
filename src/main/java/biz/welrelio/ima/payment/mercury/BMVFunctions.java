/*
 * Declares small callback interfaces for actions with zero or one argument and for functions with
 * zero, one or two arguments; only IFunc's Func declares a checked Exception.
 */
package biz.welrelio.ima.payment.mercury;

public class BMVFunctions
{
  public static abstract interface IAction
  {
    public abstract void Action();
  }

  public static abstract interface IAction1<T>
  {
    public abstract void Action(T value);
  }

  public static abstract interface IFunc<Res>
  {
    public abstract Res Func()
      throws Exception;
  }

  public static abstract interface IFunc2<T1, T2, Res>
  {
    public abstract Res Func(T1 first, T2 second);
  }

  public static abstract interface IFunc1<T, Res>
  {
    public abstract Res Func(T value);
  }
}
