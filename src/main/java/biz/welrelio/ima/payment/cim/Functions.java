/*
 * Callback interfaces taking zero to two arguments; the IAction variants return nothing, the IFunc
 * variants return a result, and only IFunc declares throws Exception.
 */
package biz.welrelio.ima.payment.cim;

public class Functions {

	public interface IAction 
	{     	
		public void Action ();
    }
	
	public interface IAction1<T> 
	{     	
		public  void Action ( T arg);
    }	
	
	public interface IFunc1<T,Res> 
	{     	
		public  Res Func ( T arg1);
    }	
	
	public interface IFunc2<T1,T2,Res> 
	{     	
		public  Res Func ( T1 arg1,T2 arg2);
    }
	
	public interface IFunc<Res> 
	{     	
		public Res Func () throws Exception; 
		
    }
}
