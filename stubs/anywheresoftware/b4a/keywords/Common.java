// Stand-in for B4A's runtime class Common, which no registry serves: the modules only hold a field
// of this type and call none of its members.
package anywheresoftware.b4a.keywords;

/**
 * This stub has no members, unlike B4A's Common, which carries the language's keyword methods.
 */
public class Common {
}
