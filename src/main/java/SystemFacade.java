/*
 * Wraps java.lang.System calls in static methods and keeps its own replaceable copies of the
 * standard streams. The stream setters only change these fields, not System.in, out or err. Exit
 * and property reads absorb SecurityException, with reads then yielding null or the supplied
 * default; the other wrappers let exceptions through.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.channels.Channel;
import java.util.Map;
import java.util.Properties;

public class SystemFacade {

  /**
   * Set from the process streams when the class loads; later replaced only via the setters.
   */
  public static InputStream stdIn = System.in;
  public static Object foo;
  public static PrintStream stdOut = System.out;
  public static PrintStream stdErr = System.err;

  
  public static void exit(int status){
    try{
      // A vetoed exit returns normally instead of throwing, so code after the call keeps running.
      System.exit(status);
    } catch(SecurityException se) { }
  }


  public static void setIn(InputStream in){
    stdIn = in;
  }


  public static void setErr(PrintStream err){
    stdErr = err;
  }


  public static void setOut(PrintStream out){
    // Output and error both point at the new stream, overriding any earlier setErr.
    stdOut = out;
    stdErr = out;
  }

  
  public static void arraycopy(Object src, int srcPos, Object dest, int destPos, int length){
    System.arraycopy(src, srcPos, dest, destPos, length);
  }


  public static String clearProperty(String key){
    return System.clearProperty(key);
  }


  public static long currentTimeMillis(){
    return System.currentTimeMillis();
  }


  public static void gc(){
    System.gc();
  }


  /**
   * Raw Map over the unmodifiable environment view from System.getenv.
   */
  public static Map getEnvironment(){
    return System.getenv();
  }

  
  public static String getEnvironmentVariable(String name){
    return System.getenv(name);
  }


  public static Properties getProperties(){
    return System.getProperties();
  }


  public static String getProperty(String key){
    try {
      // Null covers both a missing key and a denied read, so callers cannot tell these apart.
      return System.getProperty(key);
    } catch(SecurityException se){
      return null;
    }
  }


  public static String getPropertyOrDefault(String key, String def){
    try{
      return System.getProperty(key, def);
    } catch(SecurityException se){
      return def;
    }
  }


  public static SecurityManager getSecurityManager(){
    return System.getSecurityManager();
  }
   

  public static int identityHashCode(Object x){
    return System.identityHashCode(x);
  }

   
  public static Channel inheritedChannel() throws IOException {
    return System.inheritedChannel();
  }

    
  public static void load(String filename){
    System.load(filename);
  }


  public static void loadLibrary(String libname){
    System.loadLibrary(libname);
  }

    
  public static String mapLibraryName(String libname){
    return System.mapLibraryName(libname);
  }

   
  public static long nanoTime(){
    return System.nanoTime();
  }


  public static void runFinalization(){
    System.runFinalization();
  }


  public static void setProperties(Properties props){
    System.setProperties(props);
  }

    
  public static String setProperty(String key, String value){
    return System.setProperty(key, value);
  }

    
  public static void setSecurityManager(SecurityManager s){
    System.setSecurityManager(s);
  }
}
