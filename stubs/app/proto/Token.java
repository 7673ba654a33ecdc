// Stand-in for the library's token marker interface that FirstToken, SecondToken and ThirdToken implement.
package app.proto;

public interface Token {
}
