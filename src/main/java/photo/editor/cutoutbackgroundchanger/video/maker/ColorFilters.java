/*
 * Gives an ImageView a fixed colour effect by setting a ColorMatrixColorFilter and returning the
 * same view. Each matrix is row-major, 4 rows of 5: a row gives the new red, green, blue or alpha
 * as weights of the old R, G, B and A plus an offset on the 0 to 255 scale, clamped to that range.
 * setColorFilter replaces any earlier filter, so effects never stack.
 */
package photo.editor.cutoutbackgroundchanger.video.maker;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

public class ColorFilters {
    /**
     * setSaturation(0) first turns each pixel grey, and postConcat applies the blue scale after
     * that, so grey 200 becomes 200, 200, 160.
     */
    private static ColorMatrix buildDesaturatedMatrix() {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);

        ColorMatrix temp = new ColorMatrix();
        temp.setScale(1.0f, 1.0f, 0.8f, 1.0f);
        cm.postConcat(temp);

        return cm;
    }
    
    public static ImageView applyGrayscale(ImageView imageView) {
        // Each colour row uses the same weights, which sum to 1, so R, G and B become one equal
        // grey and white stays white; alpha is kept.
        float[] grayscaleMatrix =
                new float[] { 0.213f, 0.715f, 0.072f, 0, 0,
                        0.213f, 0.715f, 0.072f, 0, 0,
                        0.213f, 0.715f, 0.072f, 0, 0,
                        0, 0, 0, 1f, 0, };

        imageView.setColorFilter(new ColorMatrixColorFilter(grayscaleMatrix));
        return imageView;
    }
    public static ImageView applyInvert(ImageView imageView) {
        // Colours drop by 60, 60 and 90, while alpha becomes 255 minus the weighted brightness.
        // Opaque white gives (195,195,165) with alpha 0, so bright areas fade out and black stays
        // black and opaque.
        float[] matrix = new float[] {
                1f, 0, 0, 0, -60f,
                0, 1f, 0, 0, -60f,
                0, 0, 1f, 0, -90f,
                -0.213f, -0.715f, -0.072f, 0, 255f	};
        
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;
    }


    public static ImageView applyBrighten(ImageView imageView) {
        // Only blue gains 90. Alpha is 255 plus a non-negative term, so every pixel ends fully
        // opaque, even a transparent one.
        float[] matrix = new float[] {
                1f, 0, 0, 0, 0.0f,
                0, 1f, 0, 0, 0.0f,
                0, 0, 1f, 0, 90f,
                0.213f, 0.715f, 0.072f, 0, 255f
        };

        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;
    }

    
    public static ImageView applySunny(ImageView imageView) {
    	
        // This and the warm, cool, vivid, retro, fade, soft and muted filters only scale each
        // channel, alpha included; where alpha's factor is above 1, opaque pixels stay at 255 and
        // partly transparent ones become more opaque.
        float[] matrix = new float[] {
                1.0390625f, 0f, 0f, 0f, 0f,
                0f, 1.3671875f, 0f, 0f, 0f,
                0f, 0f, 1.5f, 0f, 0f,
                0f, 0f, 0f, 1.4921875f, 0f
        };
        
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;

    }
    
    public static ImageView applyWarm(ImageView imageView) {

        float[] matrix = new float[]{
                1.375f, 0f, 0f, 0f, 0f,
                0f, 1.390625f, 0f, 0f, 0f,
                0f, 0f, 1.1640625f, 0f, 0f,
                0f, 0f, 0f, 1.6796875f, 0f
        };
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;

    }
    public static ImageView applyCool(ImageView imageView) {
        // Alpha's factor is below 1 here, so opaque 255 becomes about 205 and the whole image
        // turns slightly see-through.
        float[] matrix = new float[]{
                0.9609375f, 0f, 0f, 0f, 0f,
                0f, 1.6171875f, 0f, 0f, 0f,
                0f, 0f, 1.40625f, 0f, 0f,
                0f, 0f, 0f, 0.8046875f, 0f
        };

        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;

    }

    public static ImageView applyVivid(ImageView imageView) {
        float[] matrix = new float[]{

                1.5234375f, 0f, 0f,0f,0f,
                0f, 1.203125f, 0f,0f, 0f,
                0f, 0f,1.015625f, 0f, 0f,
                0f, 0f,0f, 1.28125f, 0f
        };

        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;

    }

    public static ImageView applyHighlight(ImageView imageView) {
    // Red, green and blue are doubled, so 100 becomes 200 and anything from 128 up clamps at 255.
    float[] matrix = new float[]{
            2.0f,0,0,0,0,
            0,2.0f,0,0,0,
            0,0,2.0f,0,0,
            0,0,0,1f,0,
            -0.1f,-0.1f,-0.1f,0,1
    };

        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;

    }

    public static ImageView applyOverexpose(ImageView imageView) {
        // Colour is doubled as in applyHighlight, but alpha is halved, so opaque 255 becomes
        // 127.5.
        float[] matrix = new float[]{
                2.0f,0,0,0,0,
                0,2.0f,0,0,0,
                0,0,2.0f,0,0,
                0,0,0,0.5f,0
                
        };

        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;

    }
    
    public static ImageView applyHighContrast(ImageView imageView) {
        // 3.2x - 280.5 keeps 127.5 fixed. Inputs below about 87.7 clamp to 0 and those above about
        // 167.3 clamp to 255; for example, 100 becomes 39.5.
        float[] matrix = new float[]{
                3.2f,0,0,0,-280.5f,
                0,3.2f,0,0,-280.5f,
                0,0,3.2f,0,-280.5f,
                0,0,0,1f,0
            
        };

        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;

    }


    public static ImageView applyBrightContrast(ImageView imageView) {

        // 1.5x - 63.75 also keeps 127.5 fixed, with inputs below 42.5 going to 0 and those above
        // 212.5 going to 255.
        float[] matrix = new float[]{
                1.5f,0,0,0,-63.75f,
                0,1.5f,0,0,-63.75f,
                0,0,1.5f,0,-63.75f,
                0,0,0,1f,0
               
        };

        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;

    }
    /**
     * Blue passes through unchanged.
     */
    public static ImageView applyRetro(ImageView imageView) {
        float[] matrix =
                new float[] { 1.5625f, 0, 0, 0, 0f,
                        0, 1.565625f, 0, 0, 0f,
                        0, 0, 1f, 0, 0f,
                        0, 0, 0, 1.5234375f, 0f };

        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;
    }

    public static ImageView applyFade(ImageView imageView) {
    	 // Alpha is nearly doubled, so a pixel at 128 opacity ends at about 255.
    	 float[] matrix =
                 new float[] { 0.7109375f, 0, 0, 0, 0f,
                         0, 1.34375f, 0, 0, 0f,
                         0, 0, 1.35625f, 0, 0f,
                         0, 0, 0, 1.9921875f, 0f };
    
        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;
    }

    public static ImageView applyDesaturate(ImageView imageView) {
        imageView.setColorFilter(new ColorMatrixColorFilter(
                ColorFilters.buildDesaturatedMatrix()));
        return imageView;
    }

    public static ImageView applySoft(ImageView imageView) {
        
        float[] matrix =
                new float[] { 1.0703125f, 0, 0, 0, 0f,
                        0, 1.25f, 0, 0, 0f,
                        0, 0,1.140625f , 0, 0f,
                        0, 0, 0, 1.4140625f, 0f } ;
      

        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;
    }
    
    public static ImageView applyMuted(ImageView imageView) {
        
        // Green and blue are cut hard, blue to about 40%, and alpha is scaled to about 73%, so
        // opaque pixels become partly transparent.
        float[] matrix =
                new float[] { 1.1953125f, 0, 0, 0, 0f,
                        0, 0.671875f, 0, 0, 0f,
                        0, 0, 0.3984375f , 0, 0f,
                        0, 0, 0, 0.7265625f, 0f } ;
      

        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;
    }
    
    public static ImageView applyMutedCool(ImageView imageView) {
        
        // The colour rows match applyMuted; only alpha differs, growing by about 1.87 instead of
        // shrinking.
        float[] matrix =
                new float[] { 1.1953125f, 0, 0, 0, 0f,
                        0, 0.671875f, 0, 0, 0f,
                        0, 0, 0.3984375f , 0, 0f,
                        0, 0, 0, 1.8671875f, 0f } ;
      

        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;
    }

    public static ImageView applyDarken(ImageView imageView) {
        // The colour offsets match applyInvert but alpha is kept, so (100,100,100) becomes
        // (40,40,10) and nothing turns transparent.
        float[] matrix = new float[] {
                1f, 0, 0, 0, -60f,
                0, 1f, 0, 0, -60f,
                0, 0, 1f, 0, -90f,
                0, 0, 0, 1f, 0	};

        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;
    }
    
    public static ImageView applyIdentity(ImageView imageView) {
    	 // The unit matrix passes every channel through unchanged, and setting it replaces
    	 // whatever filter the view had.
    	 float[] matrix =
                 new float[] { 1, 0, 0, 0, 0f,
                               0, 1, 0, 0, 0f,
                               0, 0, 1 , 0, 0f,
                               0, 0, 0, 1f, 0f } ;
      

        imageView.setColorFilter(new ColorMatrixColorFilter(matrix));
        return imageView;
    }
}
