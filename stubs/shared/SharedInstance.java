// Stand-in for the library object that AppHelpers.instance holds for the whole process; the app never sets or reads it.
package shared;

public class SharedInstance {
}
