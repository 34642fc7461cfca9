// Stand-in for androidx.activity's ComponentActivity under the name the R8 build gave it (a ComponentActivity itself).
package c;
public abstract class l_2 extends androidx.activity.ComponentActivity {
}
