/*
 * Builds a key template request from an id, a type code and token bytes, copying the whole token
 * array into the bytes field.
 */
package app.auth.internal;

public final class SignInRequest {
  public final KeyTemplateProto request;

  /** Creates a SignInRequest. */
  public static SignInRequest create(String id, int type, byte[] token) {
    SetBuilder builder = KeyTemplateProto.newBuilder();
    builder.setStringField(id);
    ProtoBytes empty = ProtoInput.EMPTY;
    // A null token throws NullPointerException when token.length is read.
    builder.setBytesField(ProtoInput.copyFrom(0, token, token.length));
    int ivNumber;
    // Type codes 1, 2 and 3 map to field values 2, 3 and 4; any other code, including 0, gives 5.
    switch (type) {
      case 1:
        ivNumber = 2;
        break;
      case 2:
        ivNumber = 3;
        break;
      case 3:
        ivNumber = 4;
        break;
      default:
        ivNumber = 5;
        break;
    }
    builder.setIntField(ivNumber);
    return new SignInRequest((KeyTemplateProto) builder.build());
  }

  public SignInRequest(KeyTemplateProto request) {
    this.request = request;
  }
}
